/*
 * Relays each mouse press on the component it listens to into SUMOsp2Frame.handleMousePressed,
 * together with the frame given at construction.
 */
package gui.sumosp2;

final class SUMOsp2FrameMouseForwarder extends java.awt.event.MouseAdapter {

    SUMOsp2FrameMouseForwarder(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    @Override
    public final void mousePressed(java.awt.event.MouseEvent evt) {
        SUMOsp2Frame.handleMousePressed(frame, evt);
    }
    private SUMOsp2Frame frame;
}
