/*
 * Supplies the user-activity model API that Lagen2Activity calls through.
 */
package com.lorroren.datalayer.manager;

import com.lorroren.datalayer.api.model.UserActivityModelApi;

public interface Lagen2ApiFactory {

    public UserActivityModelApi getUserActivityModelApi();
}
