/*
 * Stand-in for the app's PHP backend (not available here): the resource catalogue the backend's
 * operators keep, main categories (com/protype, TypeData {id, typename}) and the product names
 * under each (indexName/get_name, tid -> ReleaseNameData {id, name, symbol}). Category "10" is
 * 边角料 (the app sends it to the leftover release screen); 下料加工 and 货运 are the other names
 * the app special-cases. Other modules read names through typename(id) / productName(id).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalogueApi {

    /** category id -> name */
    static final Map<String, String> CATEGORIES = new LinkedHashMap<>();
    /** category id -> its product names {id, name, symbol} */
    static final Map<String, List<Map<String, String>>> NAMES = new LinkedHashMap<>();

    static {
        String[][] rows = {
                {"1", "型材", "工字钢", "槽钢", "角钢", "H型钢"},
                {"2", "板材", "热轧板卷", "冷轧板卷", "中厚板", "镀锌板"},
                {"3", "管材", "无缝管", "焊管", "方矩管"},
                {"4", "优特钢", "合金结构钢", "轴承钢"},
                {"5", "金属制品", "钢丝", "钢绞线"},
                {"6", "不锈钢", "不锈钢板", "不锈钢管"},
                {"7", "货运", "整车运输", "零担运输"},
                {"8", "下料加工", "激光切割", "等离子切割"},
                {"9", "建筑钢材", "螺纹钢", "线材", "盘螺"},
                {"10", "边角料", "板材边角料", "型材边角料"},
        };        int nameId = 101;
        for (String[] row : rows) {
            CATEGORIES.put(row[0], row[1]);
            List<Map<String, String>> names = new ArrayList<>();
            for (int i = 2; i < row.length; i++) {
                Map<String, String> name = new LinkedHashMap<>();
                name.put("id", String.valueOf(nameId++));
                name.put("name", row[i]);
                name.put("symbol", row[0].equals("7") ? "车" : "吨");
                names.add(name);
            }
            NAMES.put(row[0], names);
        }
    }

    public void register(BackendServer s) {
        s.on("com", "protype", this::types);
        s.on("indexName", "get_name", this::names);
    }

    /** the name of category id, or null */
    public static String typename(String id) {
        return CATEGORIES.get(id);
    }

    /** the product name with this id, or null */
    public static String productName(String id) {
        for (List<Map<String, String>> names : NAMES.values()) {
            for (Map<String, String> name : names) {
                if (name.get("id").equals(id)) {
                    return name.get("name");
                }
            }
        }
        return null;
    }

    private Object types(ApiRequest req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<String, String> e : CATEGORIES.entrySet()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", e.getKey());
            row.put("typename", e.getValue());
            out.add(row);
        }
        return out;
    }

    private Object names(ApiRequest req) {
        return BackendServer.rows(NAMES.get(req.s("tid")));
    }
}
