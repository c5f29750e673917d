/*
 * Function type with the shape of an inflate call: inflater, optional parent and attach flag.
 */
package com.tortevex.core.util

import android.view.LayoutInflater
import android.view.ViewGroup

typealias InflationFunction<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
