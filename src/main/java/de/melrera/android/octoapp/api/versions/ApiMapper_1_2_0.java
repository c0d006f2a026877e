/*
 * Reuses the ApiMapper_1_1_1 mappings, but reads tool and bed temperatures from the top level of
 * the given object instead of from a nested "temps" object. Everything else is inherited.
 */
package de.melrera.android.octoapp.api.versions;

import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApiMapper_1_2_0 extends ApiMapper_1_1_1 {

    /**
     * Only tool0 and tool1 are read, in that order.
     */
    @Override
    protected List<Tool> mapToolList(JSONObject jsonObject) {
        List<Tool> tools = new ArrayList<>();

        if( jsonObject.has("tool0") ) {
            Tool t = getToolTemeprature( jsonObject, "tool0");
            if(t != null) tools.add(t);
        }

        if( jsonObject.has("tool1") ) {
            Tool t = getToolTemeprature( jsonObject, "tool1");
            if(t != null) tools.add(t);
        }
        return tools;
    }

    @Override
    protected Heatbed mapHeatbed(JSONObject jsonObject) {
        return getHeatbed(jsonObject, "bed");
    }
}
