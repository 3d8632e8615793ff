/*
 * Holds the single build-wide server environment choice, which ServerUrls switches on to pick its
 * hosts; the enum lists the four possible targets.
 */
package com.mirero.app.pointunion.constants;

public class Constants {

    /* **************************************************************
     * 你发布前必须切换到Product，然后运行一次，看是否存在bug.
     ****************************************************************/
    public static final ServerEnvironment CURRENT_ENVIRONMENT = ServerEnvironment.Product;
    public static final ServerEnvironment serverEnvironment = CURRENT_ENVIRONMENT;

    public static enum ServerEnvironment {
        Product, Test, Develop, Integrate
    }

}
