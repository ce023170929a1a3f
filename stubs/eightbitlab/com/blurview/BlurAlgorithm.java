package eightbitlab.com.blurview;

/** Stand-in for eightbitlab.com.blurview.BlurAlgorithm (BlurView, not served here). */
public interface BlurAlgorithm {
}
