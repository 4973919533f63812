package com.lv.imanara.yume.common

/** 会員情報と同じ暗号化で保存する（custom.common.SecureData） */
typealias SecureData = com.lv.imanara.custom.common.SecureData
