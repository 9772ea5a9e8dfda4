/*
 * Relays each property change event it receives into SUMOsp2Frame.handlePropertyChange, together
 * with the frame given at construction.
 */
package gui.sumosp2;

final class SUMOsp2FramePropertyForwarder implements java.beans.PropertyChangeListener {

    SUMOsp2FramePropertyForwarder(SUMOsp2Frame frame) {
        this.frame = frame;
    }

    public final void propertyChange(java.beans.PropertyChangeEvent evt) {
        SUMOsp2Frame.handlePropertyChange(frame, evt);
    }
    private SUMOsp2Frame frame;
}
