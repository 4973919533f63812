package com.lv.imanara.kao.api

/**
 * timecheck.php の応答。date は JST の yyyyMMddHHmmss (14 桁)
 */
class TimeCheckResponse(val date: String)
