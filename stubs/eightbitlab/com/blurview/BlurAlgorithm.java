/*
 * Stand-in for BlurView 1.6 (com.eightbitlab:blurview is not served here; its blur needs
 * RenderScript, which is native): the blur algorithm type.
 */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
