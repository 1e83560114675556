/*
 * 试卷页（file:///android_asset/dist/index.html）。
 * 原生页面在 Android.loadComplete() 之后调用：
 *   ConfigExam({paperType:N})       做一张卷子（1 作业练习, 2 章节练习, 3 课后练习, 4 举一反三, 5 扫除盲点, 6 同步测试）
 *   ConfigExam({wrongQuestionData, wrongCauses})   重做一道错题
 *   ConfigExam.External.postData('noConfirm')      倒计时结束，直接交卷
 *   AnalysisExam({paperType:N, slideTo})           查看已交试卷的答案与解析
 *   AnalysisExam({key:true})                       知识点精讲（课前预习）
 *   AnalysisExam({wrongQuestionData, wrongCauses}) 错题详情，可修改错因，可重做
 * 与 App 只通过 window.Android（WebBaseActivity 的 JS 接口）交互。回调参数是全局函数的名字：
 * getPostParams(标签, fn) 回 fn(参数JSON)；post(which, url, json, fn) 回 fn(which, 1, 响应JSON) 或 fn(which, 0, {code, msg})。
 */
(function () {
    'use strict';

    // paperType -> [getPostParams 的标签, 接口路径]
    var PAPERS = {
        1: {start: ['startExam', 'mobile/student/task/startExam.do'],
            submit: ['submitExam', 'mobile/student/task/submitExam.do'],
            view: ['viewExamDetail', 'mobile/student/task/viewExamDetail.do']},
        2: {start: ['startPractice', 'mobile/student/lessonthreepractice/startPractice.do'],
            submit: ['submitTestpager', 'mobile/student/lessonthreepractice/submitTestpager.do'],
            view: ['viewPractice', 'mobile/student/lessonthreepractice/viewPractice.do']},
        3: {start: ['startPractice', 'mobile/student/simplecourse/startPractice.do'],
            submit: ['submitTestpager', 'mobile/student/simplecourse/submitTestpager.do'],
            view: ['viewPractice', 'mobile/student/simplecourse/viewPractice.do']},
        4: {start: ['startPractice', 'mobile/errorquestion/startDrawInferences.do'],
            submit: ['submitTestpager', 'mobile/errorquestion/submitDrawInferences.do'],
            view: ['viewPractice', 'mobile/errorquestion/viewPractice.do']},
        5: {start: ['startPractice', 'mobile/errorquestion/startClearBlindspot.do'],
            submit: ['submitTestpager', 'mobile/errorquestion/submitClearBlindspot.do'],
            view: ['viewPractice', 'mobile/errorquestion/viewPractice.do']},
        6: {start: ['startExam', 'mobile/student/task/studyTrainTest.do'],
            submit: ['submitExam', 'mobile/student/task/submitTrainTest.do'],
            view: ['viewPractice', 'mobile/student/train/viewPractice.do']}
    };
    var PREVIEW = ['previewBeforeClass', 'mobile/student/lessonthreepractice/previewBeforeClass.do'];
    var REDO_WRONG_URL = 'mobile/errorquestion/redoWrongQuestion.do';
    var CHANGE_WRONG_TYPE_URL = 'mobile/errorquestion/changeWrongType.do';
    var LETTERS = ['A', 'B', 'C', 'D', 'E', 'F', 'G', 'H'];

    var Android = window.Android;
    // 交给 Android 的回调都挂在 window.Paper 上
    var Paper = window.Paper = {};
    var calls = [];          // post 的 which -> 回调
    var exam = null;         // 正在做的卷子：{type, record, answers, startedAt, submitting}

    var headEl = document.getElementById('head');
    var paperEl = document.getElementById('paper');
    var footEl = document.getElementById('foot');
    var submitBtn = document.getElementById('submit');

    // ------------------------------------------------------------------ 请求

    /** post 到 url；成功回 then(响应)，失败提示后回 fail(错误)。 */
    function post(url, body, then, fail) {
        var which = calls.length;
        calls.push({then: then, fail: fail});
        Android.post(which, url, JSON.stringify(body), 'Paper.answer');
    }

    Paper.answer = function (which, ok, data) {
        var c = calls[which];
        calls[which] = null;
        if (ok == 1) {
            c.then(data);
        } else {
            Android.toast(data && data.msg ? data.msg : '请求失败，请稍后重试');
            if (c.fail) {
                c.fail(data);
            }
        }
    };

    /** 先向原生页面要 api[0] 的请求参数，加上 extra 后 post 到 api[1]。 */
    function call(api, extra, then, fail) {
        var name = 'params' + calls.length + '_' + api[0];
        Paper[name] = function (params) {
            delete Paper[name];
            var body = params || {};
            for (var k in extra) {
                body[k] = extra[k];
            }
            post(api[1], body, then, fail);
        };
        Android.getPostParams(api[0], 'Paper.' + name);
    }

    // ------------------------------------------------------------------ 显示

    function el(tag, cls, html) {
        var e = document.createElement(tag);
        if (cls) {
            e.className = cls;
        }
        if (html !== undefined) {
            e.innerHTML = html;
        }
        return e;
    }

    /** 卷子里的全部题目（按大题顺序）。 */
    function questionsOf(paper) {
        var list = [];
        (paper.psOutputDto || []).forEach(function (section) {
            (section.paperQuestionList || []).forEach(function (q) {
                list.push(q);
            });
        });
        return list;
    }

    function optionsOf(q) {
        return (q.answerArea && q.answerArea.optionList) || [];
    }

    /**
     * 一道题：题干和选项。answer 为空时可作答（onChange(选中的字母)），否则只读并标出正确答案与对错
     * （answer.example 为例题：只标答案）。
     */
    function questionView(no, q, answer, onChange) {
        var box = el('div', 'q');
        box.appendChild(el('p', 'stem', (no ? no + '. ' : '') + (q.stem || '')));
        var multiple = q.answerMode === 'multiple';
        var inputs = [];
        optionsOf(q).forEach(function (o) {
            var label = el('label', 'opt');
            var input = document.createElement('input');
            input.type = multiple ? 'checkbox' : 'radio';
            input.name = 'q_' + q.questionId;
            input.value = o.option;
            label.appendChild(input);
            label.appendChild(el('span', null, o.option + '. ' + o.content));
            if (answer) {
                input.disabled = true;
                input.checked = answer.mine.indexOf(o.option) >= 0;
                if (answer.right.indexOf(o.option) >= 0) {
                    label.className += ' right';
                } else if (input.checked) {
                    label.className += ' wrong';
                }
            } else {
                input.onchange = function () {
                    onChange(inputs.filter(function (i) { return i.checked; })
                        .map(function (i) { return i.value; }).join(''));
                };
            }
            inputs.push(input);
            box.appendChild(label);
        });
        if (answer && answer.example) {
            box.appendChild(el('p', 'result', '答案：' + answer.right));
        } else if (answer) {
            var right = answer.mine !== '' && answer.mine.toUpperCase() === answer.right.toUpperCase();
            box.appendChild(el('p', 'result', '你的答案：' + (answer.mine || '未作答') + '　正确答案：' + answer.right
                + '　<span class="' + (right ? 'ok">正确' : 'no">错误') + '</span>'));
            if (answer.analysis) {
                box.appendChild(el('p', 'analysis', '解析：' + answer.analysis));
            }
        }
        return box;
    }

    /** 整张卷子；withAnswers 时显示作答、正确答案和解析。 */
    function showPaper(data, withAnswers) {
        var paper = data.paper || {};
        var questions = questionsOf(paper);
        headEl.innerHTML = '';
        paperEl.innerHTML = '';
        headEl.appendChild(el('h2', null, paper.name || ''));
        var info = '共' + questions.length + '题' + (paper.score ? '，满分' + paper.score + '分' : '');
        if (withAnswers && data.object) {
            info = '得分 ' + data.object.score + ' / ' + data.object.fullScore + '，答对 ' + data.object.rightCount
                + ' / ' + data.object.questionCount + ' 题，正确率 ' + data.object.rightRate + '%';
        }
        headEl.appendChild(el('div', 'info', info));
        (paper.psOutputDto || []).forEach(function (section) {
            paperEl.appendChild(el('h3', null, (section.sequencenumber ? section.sequencenumber + '、' : '') + (section.name || '')));
            (section.paperQuestionList || []).forEach(function (q) {
                var no = q.sequenceNumber || q.sequence;
                if (withAnswers) {
                    paperEl.appendChild(questionView(no, q, {
                        mine: (q.answerRecord && q.answerRecord.answer) || '',
                        right: q.rightAnswer || '',
                        analysis: q.analysis
                    }));
                } else {
                    paperEl.appendChild(questionView(no, q, null, function (value) {
                        exam.answers[q.questionId] = value;
                    }));
                }
            });
        });
    }

    function slideTo(index) {
        var all = paperEl.getElementsByClassName('q');
        if (index > 0 && index < all.length) {
            all[index].scrollIntoView();
        }
    }

    // ------------------------------------------------------------------ 做卷子

    function startExam(type) {
        call(type.start, {}, function (data) {
            exam = {type: type, record: data, answers: {}, startedAt: Date.now(), submitting: false};
            showPaper(data, false);
            footEl.style.display = 'block';
            submitBtn.onclick = function () {
                window.ConfigExam.External.postData();
            };
            // 作业练习和同步测试的原生页面显示倒计时
            if (typeof Android.startExamCompleted === 'function') {
                Android.startExamCompleted(data.timeLimitEnabled ? 1 : 0, String(data.paperTime || 0), String(data.useTime || 0));
            }
        });
    }

    function submitExam() {
        if (!exam || exam.submitting) {
            return;
        }
        exam.submitting = true;
        var used = (exam.record.useTime || 0) + Math.round((Date.now() - exam.startedAt) / 1000);
        call(exam.type.submit, {
            answerPaperRecordId: String(exam.record.answerPaperRecordId),
            answers: JSON.stringify(exam.answers),
            timeConsume: String(used)
        }, function (data) {
            footEl.style.display = 'none';
            Android.commitComplete('1', JSON.stringify(data));
        }, function () {
            exam.submitting = false;
        });
    }

    Paper.onConfirmSubmit = function (ok) {
        if (ok == 1) {
            submitExam();
        }
    };

    Paper.onConfirmLeave = function (ok) {
        if (ok == 1) {
            Android.closeScreen();
        }
    };

    // ------------------------------------------------------------------ 错题

    function wrongQuestionId(wq) {
        return String(wq.questionId || wq.id);
    }

    /** 重做一道错题：答对回 commitComplete('1')，答错回 '0'。 */
    function redoWrong(wq) {
        var answer = '';
        headEl.innerHTML = '';
        paperEl.innerHTML = '';
        paperEl.appendChild(questionView(null, wq, null, function (value) {
            answer = value;
        }));
        footEl.style.display = 'block';
        submitBtn.textContent = '提交';
        submitBtn.onclick = function () {
            if (!answer) {
                Android.toast('请先作答');
                return;
            }
            submitBtn.onclick = null;
            post(REDO_WRONG_URL, {questionId: wrongQuestionId(wq), answer: answer}, function (data) {
                Android.commitComplete(data.object && data.object.correct == 1 ? '1' : '0', JSON.stringify(data));
            }, function () {
                redoWrong(wq);
            });
        };
    }

    /** 错题详情：作答、答案、解析，可修改的错因，以及重做。 */
    function showWrong(wq, causes) {
        headEl.innerHTML = '';
        paperEl.innerHTML = '';
        footEl.style.display = 'block';
        submitBtn.textContent = '重做';
        submitBtn.onclick = function () {
            redoWrong(wq);
        };
        paperEl.appendChild(questionView(null, wq, {
            mine: wq.studentAnswer || '',
            right: wq.rightAnswer || '',
            analysis: wq.analysis
        }));
        var types = (causes && causes.errorTypeList) || [];
        if (types.length) {
            var row = el('p', 'result', '错因：');
            var select = document.createElement('select');
            types.forEach(function (t) {
                var o = document.createElement('option');
                o.value = t.value;
                o.textContent = t.label;
                o.selected = String(t.value) === String(wq.wrongType);
                select.appendChild(o);
            });
            select.onchange = function () {
                post(CHANGE_WRONG_TYPE_URL, {questionId: wrongQuestionId(wq), wrongType: String(select.value)}, function () {
                    wq.wrongType = select.value;
                    Android.toast('错因已修改');
                }, function () {
                    select.value = wq.wrongType;
                });
            };
            row.appendChild(select);
            paperEl.appendChild(row);
        }
    }

    // ------------------------------------------------------------------ 预习

    function showPreview(data) {
        var o = data.object || {};
        headEl.innerHTML = '';
        paperEl.innerHTML = '';
        headEl.appendChild(el('h2', null, o.topicName || ''));
        (o.examples || []).forEach(function (x, i) {
            var q = {questionId: x.questionId, stem: x.stem, answerArea: {optionList: (x.options || []).map(function (text, j) {
                return {option: LETTERS[j], content: text};
            })}};
            paperEl.appendChild(questionView('例' + (i + 1), q, {example: true, mine: '', right: x.rightAnswer || '', analysis: x.analysis}));
        });
    }

    // ------------------------------------------------------------------ 入口

    window.ConfigExam = function (opts) {
        opts = opts || {};
        if (opts.wrongQuestionData) {
            redoWrong(opts.wrongQuestionData);
            return;
        }
        var type = PAPERS[opts.paperType];
        if (!type) {
            Android.toast('试卷类型错误');
            return;
        }
        startExam(type);
    };

    window.ConfigExam.External = {
        /** 交卷；'noConfirm'（倒计时结束）时不再询问。 */
        postData: function (mode) {
            if (!exam) {
                return;
            }
            if (mode === 'noConfirm') {
                submitExam();
                return;
            }
            var left = questionsOf(exam.record.paper || {}).filter(function (q) {
                return !exam.answers[q.questionId];
            }).length;
            Android.confirm(left > 0 ? '还有' + left + '题未作答，确定交卷吗？' : '确定交卷吗？', 'Paper.onConfirmSubmit');
        }
    };

    window.AnalysisExam = function (opts) {
        opts = opts || {};
        if (opts.wrongQuestionData) {
            showWrong(opts.wrongQuestionData, opts.wrongCauses);
            return;
        }
        if (opts.key) {
            call(PREVIEW, {}, showPreview);
            return;
        }
        var type = PAPERS[opts.paperType];
        if (!type) {
            Android.toast('试卷类型错误');
            return;
        }
        call(type.view, {}, function (data) {
            showPaper(data, true);
            slideTo(opts.slideTo || 0);
        });
    };

    // 原生页面的返回键
    window.onBackPressed = function () {
        if (exam && !exam.submitting) {
            Android.confirm('退出后本次作答不会保存，确定退出吗？', 'Paper.onConfirmLeave');
        } else {
            Android.closeScreen();
        }
    };

    window.onNetworkFailure = function () {
        Android.toast('网络不可用，请检查网络');
        if (exam) {
            exam.submitting = false;
        }
    };

    Android.loadComplete();
})();
