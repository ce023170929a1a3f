package app.auth2
