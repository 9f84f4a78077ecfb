/*
 * Stand-in for the app's PHP backend (not available here): an uploaded file, kept in memory and
 * served back over GET at /files/<name>.
 */
package backend;

public class StoredFile {

    /** the name it is served under */
    public final String name;
    /** the file name the phone sent (last path segment) */
    public final String originalName;
    public final String contentType;
    public final byte[] bytes;

    public StoredFile(String name, String originalName, String contentType, byte[] bytes) {
        this.name = name;
        this.originalName = originalName;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
