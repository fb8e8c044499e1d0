package basic.common.util;

import com.caltavan.school.model.manager.UserModel;

import java.util.HashMap;
import java.util.Map;

public class Utils {

    /** The request's parameters with the signed-in user's id and token added. */
    public static Map<String, String> getParams(Map<String, String> params) {
        Map<String, String> all = new HashMap<>(params);
        all.put("userId", String.valueOf(UserModel.getUserId()));
        all.put("token", UserModel.getToken());
        return all;
    }
}
