package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.exportMenuItemActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderG implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderG(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.exportMenuItemActionPerformed(frame, evt);
    }

    private SUMOsp2Frame frame;
}
