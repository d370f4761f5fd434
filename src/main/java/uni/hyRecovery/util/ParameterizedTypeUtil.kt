/*
 * Builds a ParameterizedType at runtime, e.g. getType(List::class.java, String::class.java) for
 * List<String>, which can be passed to Gson as a target type.
 */
package uni.hyRecovery.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

//泛型方法打包工具
fun getType(raw: Class<*>, vararg args: Type): ParameterizedType = object : ParameterizedType {
    @Suppress("UNCHECKED_CAST")
    override fun getActualTypeArguments(): Array<Type> {
        return args as Array<Type>
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return raw
    }
}
