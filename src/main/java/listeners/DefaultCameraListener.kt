package listeners

import com.valleren.starherowe.camera.ws.CameraView

/** A camera listener that does nothing. */
class DefaultCameraListener : CameraView.CameraListener {
    override fun onCameraOpened() {}

    override fun onCameraError(e: Exception) {}
}
