package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): what creators may set on the
 * layout they create a header or footer for.
 */
public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
