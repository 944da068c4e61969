/*
 * Creates one CxMeridianMap on first access and exposes it as IValroNorFactory.
 */
@file:JvmName("ValroNorKt")

package valronor

import com.valronor.IValroNorFactory

val mapImpl: IValroNorFactory by lazy {
    CxMeridianMap()
}
