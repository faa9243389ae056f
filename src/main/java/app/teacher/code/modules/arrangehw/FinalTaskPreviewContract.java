package app.teacher.code.modules.arrangehw;
