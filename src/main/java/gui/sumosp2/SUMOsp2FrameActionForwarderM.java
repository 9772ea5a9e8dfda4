package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.batchMenuItemActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderM implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderM(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.batchMenuItemActionPerformed(frame, evt);
    }
    private SUMOsp2Frame frame;
}
