// 各画面のページが読む共通のスクリプト
// ネイティブ → JS: javascript:updateAsync.setData({key: value}) をキーごとの処理に渡す
var handlers = {};
var updateAsync = {
  setData: function (data) {
    for (var key in data) {
      if (handlers[key]) handlers[key](data[key]);
    }
  }
};
// JS → ネイティブ: https://appassets.androidplatform.net/...?method=<Logicのメソッド>&<引数> へ遷移する
function nativeUrl(method, params) {
  var url = 'https://appassets.androidplatform.net/native?method=' + encodeURIComponent(method);
  for (var key in (params || {})) url += '&' + encodeURIComponent(key) + '=' + encodeURIComponent(params[key]);
  return url;
}
function callNative(method, params) { location.href = nativeUrl(method, params); }
function text(id, value) { document.getElementById(id).textContent = (value === null || value === undefined) ? '' : value; }
function show(id, visible) { document.getElementById(id).className = visible ? '' : 'hidden'; }
window.addEventListener('load', function () { callNative('informJsReady'); });
