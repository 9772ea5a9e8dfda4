package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.highRadioActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderA implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderA(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.highRadioActionPerformed(frame, evt);
    }

    private SUMOsp2Frame frame;
}
