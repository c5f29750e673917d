package com.tortevex.core.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

fun PackageManager.packageInfo(packageName: String, flags: Int): PackageInfo = getPackageInfo(packageName, flags)
