-- Stand-in for Microsoft SQL Server: the tables of one SPMS site database (H2, MODE=MSSQLServer);
-- spms_a and spms_b both use them. Dates of work are 'yyyyMMdd' strings, as the app sends them.

create table syusr01t (                 -- users of the site
    userid     varchar(20)  not null primary key,
    usernm     nvarchar(30) not null,
    brncd      varchar(10)  not null,
    gcm_reg_id varchar(400) not null default '',   -- push token of the user's device
    use_yn     char(1)      not null
);

create table bicod01t (                 -- common codes: 003 call codes, 110 workers, 350 operations, 351 process kinds
    codekind varchar(3)   not null,
    code     varchar(10)  not null,
    codenm   nvarchar(50) not null,
    status   char(1)      not null,     -- '1' in use
    prior    int          not null,     -- display order
    primary key (codekind, code)
);

create table sycfg01t (                 -- site settings
    cfgcd varchar(20)  not null primary key,
    cfgnm nvarchar(50) not null,
    int1  int,
    str1  varchar(50)
);

create table sypgm01t (                 -- programs
    pgmid   varchar(20)  not null primary key,
    pgmnm   nvarchar(50) not null,
    pgmgbn  char(1)      not null,      -- '1' mobile, '2' PC
    menulvl char(1)      not null,      -- '2' screen
    sortno  int          not null,
    use_yn  char(1)      not null
);

create table syaut01t (                 -- authority of a user on a program: '01' use, '02' use and manage
    userid    varchar(20) not null,
    pgmid     varchar(20) not null,
    authority varchar(2)  not null,
    primary key (userid, pgmid)
);

create table bicst01t (                 -- customers
    customcd varchar(10)  not null primary key,
    customnm nvarchar(50) not null
);

create table pmpjt01t (                 -- projects
    pjtcd    varchar(10)   not null primary key,
    pjtnm    nvarchar(100) not null,
    brncd    varchar(10)   not null,
    customcd varchar(10)   not null,
    status   char(1)       not null     -- '1' in use, '9' closed
);

create table pmpjt02t (                 -- items of a project and the operation each goes through
    pjtcd     varchar(10)   not null,
    itemcd    varchar(20)   not null,
    itemnm    nvarchar(100) not null,
    opercd    varchar(10)   not null,   -- bicod01t 350
    matspecnm varchar(30),
    matthk    varchar(10),
    material  nvarchar(30),
    primary key (pjtcd, itemcd, opercd)
);

create table pmprc01t (                 -- processes, in production order
    prccd   varchar(10)  not null primary key,
    prcnm   nvarchar(50) not null,
    prckind varchar(10)  not null,      -- bicod01t 351
    sortno  int          not null,
    use_yn  char(1)      not null
);

create table pmwrk01t (                 -- work results: one row per project item, operation and process
    workno     int identity(1,1) primary key,
    brncd      varchar(10)   not null,
    pjtcd      varchar(10)   not null,
    itemcd     varchar(20)   not null,
    opercd     varchar(10)   not null,
    prccd      varchar(10)   not null,
    wrkstartdt varchar(8),
    wrkenddt   varchar(8),
    remark     nvarchar(200),
    reguser    varchar(20),
    regpgm     varchar(20),
    regdt      datetime default current_timestamp,
    unique (pjtcd, itemcd, opercd, prccd)
);

create table pmwcd01t (                 -- work codes offered by a program
    brncd  varchar(10)  not null,
    pgmid  varchar(20)  not null,
    workcd varchar(10)  not null,
    worknm nvarchar(50) not null,
    sortno int          not null,
    use_yn char(1)      not null,
    primary key (brncd, pgmid, workcd)
);

create table pmdia01t (                 -- work diary
    diano       int identity(1,1) primary key,
    worker      varchar(10)   not null,  -- bicod01t 110
    workdt      varchar(8)    not null,
    workgbn     char(1)       not null,  -- '1' work, '2' day off
    workkind    char(1)       not null,  -- '1' machining, '2' assembly, '3' T/O
    brncd       varchar(10)   not null,
    worktime    smallint      not null,
    iteminfo    nvarchar(100),
    opercd      varchar(10),
    workcd      varchar(10),
    workcontent nvarchar(500),
    remark      nvarchar(200),
    suggestion  nvarchar(200),
    specialty   nvarchar(200),
    reguser     varchar(20)   not null,
    regdt       datetime default current_timestamp
);
