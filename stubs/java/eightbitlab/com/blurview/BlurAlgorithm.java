// Stand-in of the BlurView library (not served): the blur algorithm type.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
