/*
 * Response body whose date string LvNtpClient parses with the yyyyMMddHHmmss pattern.
 */
package com.seldedex.lvntpclient.entity

data class LvNtp(val date: String)
