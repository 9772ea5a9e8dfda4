package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.openMenuItemActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderF implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderF(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.openMenuItemActionPerformed(frame, evt);
    }
    private SUMOsp2Frame frame;
}
