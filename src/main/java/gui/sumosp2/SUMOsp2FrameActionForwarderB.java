package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.handleActionB with the bound frame.
 */
final class SUMOsp2FrameActionForwarderB implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderB(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.handleActionB(frame, evt);
    }

    private SUMOsp2Frame frame;
}
