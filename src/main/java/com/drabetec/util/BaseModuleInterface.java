package com.drabetec.util;

/**
 * Life cycle shared by the singleton modules of the face check.
 */
public interface BaseModuleInterface {
    boolean Init();

    boolean IsInit();

    boolean Release();

    String getLastError();
}
