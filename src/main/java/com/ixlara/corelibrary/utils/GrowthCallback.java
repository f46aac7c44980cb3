/*
 * Invoked after a timed dialog sequence has dismissed its final dialog.
 */
package com.ixlara.corelibrary.utils;

public interface GrowthCallback{
	void growthOver();
}
