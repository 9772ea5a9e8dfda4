package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.mediumRadioActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderB implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderB(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.mediumRadioActionPerformed(frame, evt);
    }

    private SUMOsp2Frame frame;
}
