package uni.hyRecovery.event

import uni.hyRecovery.bean.TiXianTypeBean

/**
 * Posted when the withdrawal accounts change; a null bean asks the receiver to fetch them
 * again.
 */
data class WithDrawTypeEvent(val bean: TiXianTypeBean? = null)
