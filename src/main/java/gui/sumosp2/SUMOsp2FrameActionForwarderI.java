package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.exitMenuItemActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderI implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderI(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.exitMenuItemActionPerformed(frame, evt);
    }
    private SUMOsp2Frame frame;
}
