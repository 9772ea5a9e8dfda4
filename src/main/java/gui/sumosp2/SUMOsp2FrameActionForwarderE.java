package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.allRadioActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderE implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderE(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.allRadioActionPerformed(frame, evt);
    }

    private SUMOsp2Frame frame;
}
