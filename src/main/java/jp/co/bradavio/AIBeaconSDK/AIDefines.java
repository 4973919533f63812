/*
 * Holds the SDK's constants: module name and version, the two server base URLs and the endpoint
 * URLs built from them, storage keys, encryption key strings, default values, monitoring limits,
 * proximity codes and request intervals. Every field is static final and package-private, so other
 * SDK classes read them directly as AIDefines fields. Endpoint strings are concatenations of
 * constants, so they are fixed when the class is compiled.
 */
package jp.co.bradavio.AIBeaconSDK;

class AIDefines {

	// module name
	static final String kAIModuleName = "AIBeaconSDK";

	// SDK version
	static final String kAISdkVersion = "1.9.0";

	// API
	static final String kAINodeServerApiBaseUrl = "https://node.sdk-backend.example:47607/";
	/**
	 * Kept apart from the node base URL: the push-notification detail endpoint further down is
	 * built from this base, not from the node one.
	 */
	static final String kAIPushServerApiBaseUrl = "https://push.sdk-backend.example/";

	// package name
	static final String kAIPackageName = "jp.co.bradavio.AIBeaconSDK";

	// store keys
	static final String kAIStoreKeyAiBeaconServiceUuid = "J3YapbdT6QDyPj9r";
	/**
	 * These strings are lookup keys. Renaming one makes any value saved under the old name
	 * unreachable through the new key.
	 */
	static final String kAIStoreKeyUuidFromFixedMacAddress = "8Dj6yz1nM2w55rqo";
	static final String kAIStoreKeyStoredFcmRegistrationToken = "StoredFcmRegistrationToken";
	static final String kAIStoreKeyAiBeaconServiceUuidLastUpdatedTime = "AiBeaconServiceUuidLastUpdatedTime";

	static final String kAIStoreKeyAiBeaconMonitoringStatus = "AiBeaconMonitoringStatus";
	static final String kAIStoreKeyAiBeaconPushNotificationFlags = "AiBeaconPushNotificationFlags";
	static final String kAIStoreKeyActiveUserInfoSendApiLastRequestTime = "ActiveUserInfoSendApiLastRequestTime";
	static final String kStoreKeyRegisterServiceApiLastRequestTime = "RegisterServiceApiLastRequestTime";
	static final String kAIStoreKeyAndroidUuid = "AndroidUUID";
	static final String kAIStoreKeyAndroidId = "b6T3EF29BcGUu3mE";

	static final String kAIStoreKeyOldSdkVersion = "OldSdkVersion";
	static final String kAIStoreKeyOldRegistrationToken = "OldRegistrationToken";
	static final String kAIStoreKeyOldOsVersion = "OldOsVersion";

	/**
	 * A prefix rather than a full key: it ends with a dot, so any name appended to it forms a
	 * dotted key under this prefix.
	 */
	static final String kAIStoreKeyAiBeaconManagerInfoPrefix = "AIBeaconManager.info.";

	// Local AIBeacon Service UUID store encryption key
	static final String kAILocalAiBeaconServiceUuidStoreEncryptionKey = "<SERVICE_UUID_STORE_KEY>";

	// Local UUID from fixed MAC address store encryption key
	static final String kAILocalUuidFromFixedMacAddressStoreEncryptionKey = "<MAC_UUID_STORE_KEY>";

	// AIBeacon Service creation Application Id store key
	static final String kAIStoreKeyAAID = "mA6SZVdQtyg95hy8";

	// API request data encryption key
	static final String kAIApiRequestDataEncryptionKey = "<API_REQUEST_ENCRYPTION_KEY>";

	// AIBeacon Service UUID
	static final String kAIDefaultAiBeaconServiceUuid = "00000000-0000-0000-0000-000000000000";

	// AIBeacon Push notification flags
	static final int kAIDefaultAIBeaconPushNotificationFlags = 0b11111111;

	// AIBeacon maximum monitoring number
	static final int kAIAiBeaconMonitoringMaxNumber = 19;

	// AIBeacon region exit decision count
	static final int kAIAiBeaconRegionExitDecisionCount = 5;

	// AIBeacon proximity type
	static final int kAIAiBeaconProximityUnknown = 0;
	/**
	 * The proximity codes run 0 for unknown, then 1, 2 and 3 in the order immediate, near, far, so
	 * any code above zero is a known proximity.
	 */
	static final int kAIAiBeaconProximityImmediate = 1;
	static final int kAIAiBeaconProximityNear = 2;
	static final int kAIAiBeaconProximityFar = 3;

	// Active User Information send API request interval
	static final int kAIActiveUserCheckInterval = 60 * 60 * 24 * 7;

	// Register Service API request interval
	static final long kAIRegisterServiceApiRequestInterval = 3600;

	// Get Info API request interval
	static final long kAIGetInfoApiRequestInterval = 3600;

	// NODE SERVER API
	static final String kAINodeServerApiEndpointSendContactInfo = kAINodeServerApiBaseUrl + "Ab/";
	/**
	 * Each endpoint is the node base URL plus a relative path. The base already ends with a slash,
	 * so the path is appended directly. Every path also ends with a slash, e.g. the active-user
	 * endpoint is the base followed by "Ping/".
	 */
	static final String kAINodeServerApiEndpointSendMultipleContactInfo = kAINodeServerApiBaseUrl + "Ble/post-ib/";
	static final String kAINodeServerApiEndpointSendActiveUserInfo = kAINodeServerApiBaseUrl + "Ping/";
	static final String kAINodeServerApiEndpointGetInfo = kAINodeServerApiBaseUrl + "Get/";
	static final String kAINodeServerApiEndpointRegisterService = kAINodeServerApiBaseUrl + "Areg/";
	static final String kAINodeServerApiEndpointSendCustomParameters = kAINodeServerApiBaseUrl + "Areg/custom-params/";
	static final String kAINodeServerApiEndpointSendLocationInformation = kAINodeServerApiBaseUrl + "Gps/post-location/";
	static final String kAINodeServerApiEndpointGetLocationInformationCollectionControl = kAINodeServerApiBaseUrl + "Gps/get-control/";
	static final String kAINodeServerApiEndpointResetGlobalNotification = kAINodeServerApiBaseUrl + "Apush/reset-global-notification/";
	static final String kAINodeServerApiEndpointStopGlobalNotification = kAINodeServerApiBaseUrl + "Apush/stop-global-notification/";

	// PUSH SERVER API
	static final String kAIPushServerApiEndpointGetPushNotificationDetail = kAIPushServerApiBaseUrl + "Sns/get-detail/";

	/**
	 * The private constructor blocks instantiation and subclassing from outside this class,
	 * leaving it a pure holder of static values.
	 */
	private AIDefines() {
	}

}
