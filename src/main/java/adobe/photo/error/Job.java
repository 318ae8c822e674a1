package adobe.photo.error;

/**
 * A photo import job; its output is the path of what it made.
 */
public class Job {

    private String outputPath;

    public String getOutputPath() {
        return outputPath;
    }
}
