/*
 * Stand-in for the app's PHP backend (not available here): the shared image upload (com/upload,
 * multipart). Each "img[]" part is stored and served at /files/<name>; the answer lists
 * {url, thumb, width, height} per file in the order sent (thumb is the same file; width/height
 * are read from the image, 0 when it cannot be read). Registration screens upload before there
 * is a session, so no login is asked for.
 */
package backend;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class UploadApi {

    public void register(BackendServer s) {
        s.on("com", "upload", this::upload);
    }

    private Object upload(ApiRequest req) {
        List<StoredFile> files = req.files("img[]");
        if (files.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择图片");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (StoredFile file : files) {
            out.add(image(req, file));
        }
        return out;
    }

    /** {url, thumb, width, height} of a stored image */
    static Map<String, Object> image(ApiRequest req, StoredFile file) {
        int[] size = size(file);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", req.url(file));
        m.put("thumb", req.url(file));
        m.put("width", size[0]);
        m.put("height", size[1]);
        return m;
    }

    /** {width, height} of a stored picture; {0, 0} when there is none or Java cannot read it */
    static int[] size(StoredFile file) {
        try {
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.bytes));
            return image == null ? new int[]{0, 0} : new int[]{image.getWidth(), image.getHeight()};
        } catch (Exception e) {
            // 不是图片：宽高为 0
            return new int[]{0, 0};
        }
    }
}
