package com.tortevex.fitify.util
