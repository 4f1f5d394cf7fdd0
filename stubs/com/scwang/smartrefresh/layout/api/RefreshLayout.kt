// Stand-in for SmartRefreshLayout 1.x's interface (no registry serves it).
package com.scwang.smartrefresh.layout.api

interface RefreshLayout
