package uni.hyRecovery.event

/**
 * Posted when the user info changed; UserInfo.userInfoBean already holds the new values.
 */
class UserInfoEvent
