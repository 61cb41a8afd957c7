// Stand-in for nhb-common's PuElement (nhb-common is served by no registry).
package com.nhb.common.data;

import java.io.Serializable;

public interface PuElement extends Serializable {
}
