// Stand-in for SmartRefreshLayout's RefreshLayout interface; the app only uses it as a callback parameter type.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
