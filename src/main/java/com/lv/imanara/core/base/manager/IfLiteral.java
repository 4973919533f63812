package com.lv.imanara.core.base.manager;

/**
 * リテラル（LiteralManager の文言）を使うクラスの目印
 */
public interface IfLiteral {
}
