/*
 * Holds one courier record as six string fields that default to empty, so an instance can be built
 * with no arguments and filled in later. Equality and hashing both go over all six fields, so two
 * records that match field by field count as the same.
 */
package uni.hyRecovery.activity

data class CourierInfoBean(
        var address: String = "",
        var express: String = "",
        var name: String = "",
        var phone: String = "",
        var code: String = "",
        var imgUrl: String = ""
) {
    /**
     * Prints the fields in declaration order, each tagged with its name, e.g.
     * address-----A--express-----B--name-----C and so on; imgUrl is joined with a single dash
     * rather than two.
     */
    override fun toString(): String {
        return "address-----$address" +
                "--express-----$express" +
                "--name-----$name" +
                "--phone-----$phone" +
                "--code-----$code" +
                "-imgUrl-${imgUrl}"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourierInfoBean) return false

        if (address != other.address) return false
        if (express != other.express) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (code != other.code) return false
        if (imgUrl != other.imgUrl) return false

        return true
    }

    /**
     * Mixes the fields with the multiply-by-31 pattern in the same order equals compares them, so
     * equal records hash alike; because the fields are var, changing one after the record is put
     * in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + express.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + imgUrl.hashCode()
        return result
    }
}
