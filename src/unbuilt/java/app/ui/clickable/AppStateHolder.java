/*
 * Holds one AppState, created once at class load from SingletonFactory.textStyleProvider.
 */
package app.ui.clickable;

import app.splitinstall.ComposeUtils;

import app.ui2.AppState;

public abstract class AppStateHolder {

    public static final AppState defaultState = ComposeUtils.createState(SingletonFactory.textStyleProvider);

}
