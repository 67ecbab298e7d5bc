// javaCall(mainData[, setConfig]): the app passes the last pass-record push (SP main_data) and,
// from some pages, the settings list (SP SetConfigList). Shows the push's numeric counters and a
// count of its records per person type as plain bars.
function parse(s) {
    try { return s ? JSON.parse(s) : null; } catch (e) { return null; }
}

function javaCall(mainData, setConfig) {
    var main = parse(mainData), set = parse(setConfig), rows = [], names = {};
    var data = main && main.data ? main.data : {};
    var types = set && set.data && set.data.personTypeList ? set.data.personTypeList : [];
    for (var i = 0; i < types.length; i++) names[types[i].id] = types[i].name;
    for (var k in data) {
        if (typeof data[k] === 'number') rows.push([k, data[k]]);
    }
    var list = data.baselist || [], byType = {};
    for (var j = 0; j < list.length; j++) {
        var t = names[list[j].perType] || '陌生人';
        byType[t] = (byType[t] || 0) + 1;
    }
    for (var n in byType) rows.push([n, byType[n]]);
    show(rows);
}

function show(rows) {
    var box = document.getElementById('chart'), max = 1, html = '';
    if (!rows.length) { box.innerHTML = '<p class="none">暂无数据</p>'; return; }
    for (var i = 0; i < rows.length; i++) max = Math.max(max, rows[i][1]);
    for (var j = 0; j < rows.length; j++) {
        html += '<div class="row"><span class="k"></span><span class="bar" style="width:'
            + Math.round(rows[j][1] * 60 / max) + '%"></span><span class="v">' + rows[j][1] + '</span></div>';
    }
    box.innerHTML = html;
    var keys = box.getElementsByClassName('k');
    for (var m = 0; m < rows.length; m++) keys[m].textContent = rows[m][0];
}
