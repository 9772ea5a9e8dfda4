package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.clearMenuItemActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderK implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderK(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.clearMenuItemActionPerformed(frame, evt);
    }
    private SUMOsp2Frame frame;
}
