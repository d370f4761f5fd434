// Stand-in for RxPermissions 2's com.tbruyelle.rxpermissions2.Permission: the answer to a
// permission request (for a combined request, name joins the names).
package com.tbruyelle.rxpermissions2

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
) {
    override fun toString() = "Permission{name=$name, granted=$granted, " +
        "shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale}"
}
