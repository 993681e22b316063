CREATE TABLE select_item (id INTEGER PRIMARY KEY, item INTEGER, problem TEXT, sel_a TEXT, sel_b TEXT, sel_c TEXT, sel_d TEXT, answer TEXT, "explain" TEXT, shoucang INTEGER DEFAULT 0, flag INTEGER DEFAULT 0);
CREATE TABLE oprator_item (id INTEGER PRIMARY KEY, typeid INTEGER, title TEXT, "explain" TEXT, shoucang INTEGER DEFAULT 0);
CREATE TABLE class_entity (id INTEGER PRIMARY KEY, fatherclassid TEXT, zhangjieid TEXT, num TEXT, title TEXT);
CREATE TABLE jisuanji (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO select_item (id, item, problem, sel_a, sel_b, sel_c, sel_d, answer, "explain") VALUES
(1, 1, '下列关于栈的叙述中，正确的是（ ）。', '栈按“先进先出”组织数据', '栈按“先进后出”组织数据', '只能在栈底插入数据', '不能删除数据', 'B', '栈是只能在<b>栈顶</b>插入和删除的线性表，按“先进后出”组织数据。'),
(2, 2, '在计算机中，组成一个字节的二进制位数是（ ）。', '1', '2', '4', '8', 'D', '一个字节（Byte）由 <b>8</b> 个二进制位（bit）组成。'),
(3, 3, '下列设备中，属于输出设备的是（ ）。', '键盘', '鼠标', '打印机', '扫描仪', 'C', '打印机把计算机处理的结果输出到纸上，是输出设备；其余三项是输入设备。'),
(4, 4, '下图是程序流程图中的一个图形符号，它表示（ ）。<br/><img src="img/q1.png"/>', '起止', '处理', '判断', '输入输出', 'B', '流程图中<b>矩形</b>表示处理，菱形表示判断，圆角矩形表示起止，平行四边形表示输入输出。'),
(5, 5, '在 Word 中，要把文档中所有的“计算机”改为“电脑”，最快捷的方法是（ ）。', '查找和替换', '拼写和语法检查', '修订', '样式', 'A', '【开始】→【编辑】→【替换】（Ctrl+H），输入查找内容和替换内容后单击“全部替换”。'),
(6, 6, '在 Excel 中，公式 =SUM(A1:A3) 的作用是（ ）。', '求 A1 到 A3 的平均值', '求 A1 与 A3 两个单元格之和', '求 A1 到 A3 三个单元格之和', '求 A1 到 A3 的最大值', 'C', 'SUM 对参数区域求和，A1:A3 表示 A1、A2、A3 三个单元格。');
INSERT INTO oprator_item (id, typeid, title, "explain") VALUES
(1, 1, '打开文档“会议通知.docx”：将标题设置为<b>黑体、二号、居中</b>；正文首行缩进 2 字符，行距 1.5 倍。', '1. 选中标题，在【开始】→【字体】中设为黑体、二号，单击“居中”。<br/>2. 选中正文，打开【段落】对话框，特殊格式选“首行缩进”2 字符，行距选“1.5 倍行距”。'),
(2, 1, '为文档“毕业论文.docx”在第一页插入<b>自动目录</b>，并在页脚中间插入页码。', '1. 光标放在第一页，【引用】→【目录】→“自动目录 1”。<br/>2. 【插入】→【页码】→“页面底端”→“普通数字 2”。'),
(3, 2, '在“成绩表.xlsx”的 F 列用函数计算每位学生的<b>总分</b>，并按总分降序排序。', '1. 在 F2 输入 =SUM(C2:E2)，双击填充柄向下填充。<br/>2. 选中数据区域，【数据】→【排序】，主要关键字“总分”，次序“降序”。'),
(4, 2, '在“订单.xlsx”中用 <b>VLOOKUP</b> 函数按“图书编号”从“图书目录”工作表查出图书名称，填入 C 列。', '在 C3 输入 =VLOOKUP(D3,图书目录!$A$3:$B$19,2,0)，向下填充。第 4 个参数 0 表示精确匹配。'),
(5, 3, '为演示文稿“产品介绍.pptx”应用<b>“波形”主题</b>，并为全部幻灯片设置“推进”切换效果。', '1. 【设计】→【主题】中选择“波形”。<br/>2. 【切换】中选择“推进”，单击“全部应用”。'),
(6, 3, '在第 2 张幻灯片中插入 SmartArt 图形“<b>基本列表</b>”，并为它设置“浮入”进入动画。', '1. 【插入】→【SmartArt】→“列表”→“基本列表”，输入文字。<br/>2. 选中图形，【动画】中选择“浮入”。');
INSERT INTO class_entity (fatherclassid, zhangjieid, num, title) VALUES
('1', '103', '0', '第三章 演示文稿'),
('1', '101', '0', '第一章 计算机基础'),
('1', '102', '0', '第二章 字处理与电子表格'),
('101', '10102', '2', '第二节 数据结构与算法'),
('101', '10101', '3', '第一节 计算机概述'),
('101', '10103', '1', '第三节 程序设计基础'),
('102', '10202', '1', '第二节 Excel 公式与函数'),
('102', '10201', '1', '第一节 Word 排版'),
('103', '10301', '2', '第一节 主题与版式'),
('103', '10302', '2', '第二节 动画与切换'),
('3', '302', '0', '第二部分 Excel'),
('3', '303', '0', '第三部分 PowerPoint'),
('3', '301', '0', '第一部分 Word'),
('301', '30101', '2', '字处理题'),
('302', '30201', '2', '电子表格题'),
('303', '30301', '2', '演示文稿题');
INSERT INTO jisuanji (id, title, content) VALUES
(1, '计算机二级 MS Office 考试介绍', '<h3>考试题型</h3><p>选择题 20 分，字处理题 30 分，电子表格题 30 分，演示文稿题 20 分，考试时间 120 分钟。</p><img style="width:320px;height:160px" src="file:///android_asset/img/q1.png"/><p>报名时间以各省考试院通知为准，详见<a href="https://example.com/ncre">官方网站</a>。</p><div class="reply-read">回复“资料”领取真题</div>'),
(2, 'Word 长文档排版三步走', '<p>第一步：先用<b>样式</b>统一标题和正文格式。</p><p>第二步：用多级列表为标题自动编号。</p><img style="width:300px" src="file:///android_asset/img/q1.png"/><p>第三步：插入自动目录，更多技巧见<a href="https://example.com/word">这里</a>。</p><div class="reply-read">点赞后查看全文</div>'),
(3, 'Excel 常用函数速记', '<p>SUM 求和，AVERAGE 求平均，IF 条件判断，VLOOKUP 按列查找，COUNTIF 条件计数。</p><img style="width:280px;height:140px" src="file:///android_asset/img/q1.png"/><p><a href="https://example.com/excel">查看函数大全</a></p><div class="reply-read">回复“函数”获取练习表</div>');
