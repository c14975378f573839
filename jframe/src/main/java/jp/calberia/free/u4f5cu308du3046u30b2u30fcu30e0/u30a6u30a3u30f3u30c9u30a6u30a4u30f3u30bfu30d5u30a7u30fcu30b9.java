package jp.calberia.free.u4f5cu308du3046u30b2u30fcu30e0;

import jp.calberia.free.tugame.ITUWindow;

/**
 * ITUWindowをこの名前で扱うためのインターフェース
 */
public interface u30a6u30a3u30f3u30c9u30a6u30a4u30f3u30bfu30d5u30a7u30fcu30b9 extends ITUWindow {
}
