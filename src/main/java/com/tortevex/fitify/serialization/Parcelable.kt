package com.tortevex.fitify.serialization
