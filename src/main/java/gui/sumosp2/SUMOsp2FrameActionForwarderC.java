package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.lowRadioActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderC implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderC(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.lowRadioActionPerformed(frame, evt);
    }

    private SUMOsp2Frame frame;
}
