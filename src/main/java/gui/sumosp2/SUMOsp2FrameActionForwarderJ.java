package gui.sumosp2;

/**
 * Sends these actions to SUMOsp2Frame.submitMenuItemActionPerformed with the bound frame.
 */
final class SUMOsp2FrameActionForwarderJ implements java.awt.event.ActionListener {

    SUMOsp2FrameActionForwarderJ(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        SUMOsp2Frame.submitMenuItemActionPerformed(frame, evt);
    }

    private SUMOsp2Frame frame;
}
